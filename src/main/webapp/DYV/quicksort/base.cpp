// Datos de partida: el vector que se ordena.
class Base {
public:
	int n;
	int * v;
	Base(int n);
	~Base();
};

Base::Base(int n) {
	this->n = n;
	v = new int[n];
}

Base::~Base() {
	delete [] v;
}
