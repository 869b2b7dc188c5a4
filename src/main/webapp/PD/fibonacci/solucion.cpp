// La solucion: el numero de Fibonacci pedido.
class Solucion {
	int n;
	long long valor;
public:
	Solucion(int n, long long valor);
	void mostrar();
	~Solucion();
};

Solucion::Solucion(int n, long long valor) {
	this->n = n;
	this->valor = valor;
}

// El numero, solo, en la ultima linea
void Solucion::mostrar() {
	cout << "Fibonacci(" << n << "):" << endl;
	cout << valor << endl;
}

Solucion::~Solucion() {
}
