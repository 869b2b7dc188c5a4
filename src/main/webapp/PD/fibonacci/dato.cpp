// Un dato de la tabla: un numero de Fibonacci.
class Dato {
public:
	long long valor;
	Dato(long long valor);
	~Dato();
};

Dato::Dato(long long valor) {
	this->valor = valor;
}

Dato::~Dato() {
}
