// Un nodo: la decision sobre el objeto de su nivel (-1 sin generar, 0 fuera, 1 dentro).
class Nodo {
public:
	int nivel;
	int valor;
	Nodo(int nivel);
	~Nodo();
};

Nodo::Nodo(int nivel) {
	this->nivel = nivel;
	valor = -1;
}

Nodo::~Nodo() {
}
