#include <vector>

// Un nodo: la tarea de cada uno de los primeros agentes y el coste que suman.
class Nodo {
	int BE;
public:
	std::vector<int> x;
	int coste;
	Nodo();
	int getBE() { return BE; }
	void setBE(int BE) { this->BE = BE; }
	bool asignada(int tarea);
	~Nodo();
};

Nodo::Nodo() {
	coste = 0;
	BE = 0;
}

Nodo::~Nodo() {
}

bool Nodo::asignada(int tarea) {
	for (int i = 0; i < (int) x.size(); i++) {
		if (x[i] == tarea) {
			return true;
		}
	}
	return false;
}
