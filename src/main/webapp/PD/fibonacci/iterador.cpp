// Recorre las posiciones de la tabla que quedan por calcular, de menor a mayor.
class Iterador {
	int actual, ultimo;
public:
	Iterador(int primero, int ultimo);
	bool haySiguiente();
	int siguiente();
	~Iterador();
};

Iterador::Iterador(int primero, int ultimo) {
	actual = primero;
	this->ultimo = ultimo;
}

bool Iterador::haySiguiente() {
	return actual <= ultimo;
}

int Iterador::siguiente() {
	return actual++;
}

Iterador::~Iterador() {
}
