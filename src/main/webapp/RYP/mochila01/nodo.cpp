#include <vector>

// Un nodo: las decisiones tomadas sobre los primeros objetos (1 si se mete, 0 si no),
// con el peso y el beneficio que suman.
class Nodo {
	int BE;
public:
	std::vector<int> x;
	int peso;
	int beneficio;
	Nodo();
	int getBE() { return BE; }
	void setBE(int BE) { this->BE = BE; }
	~Nodo();
};

Nodo::Nodo() {
	peso = 0;
	beneficio = 0;
	BE = 0;
}

Nodo::~Nodo() {
}
