// La tabla: tabla[i] es el i-esimo numero de Fibonacci.
class Datos {
	int n;
	Dato ** tabla;
public:
	Datos(DatosIniciales * iniciales);
	void inicializar();
	Iterador * iterador();
	void calcularActual(int i);
	Solucion * componerSolucion();
	~Datos();
};

Datos::Datos(DatosIniciales * iniciales) {
	n = iniciales->n;
	tabla = new Dato * [n + 2];
}

// Los dos primeros no dependen de otros
void Datos::inicializar() {
	tabla[0] = new Dato(0);
	tabla[1] = new Dato(1);
}

Iterador * Datos::iterador() {
	return new Iterador(2, n);
}

void Datos::calcularActual(int i) {
	tabla[i] = new Dato(tabla[i - 1]->valor + tabla[i - 2]->valor);
}

Solucion * Datos::componerSolucion() {
	return new Solucion(n, tabla[n]->valor);
}

Datos::~Datos() {
	for (int i = 0; i <= n || i < 2; i++) {
		delete tabla[i];
	}
	delete [] tabla;
}
