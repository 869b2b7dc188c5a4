#include "solucion.cpp"

// Las soluciones de los subproblemas, que se combinan.
class ConjuntoSoluciones {
	int k;
	Solucion ** soluciones;
public:
	ConjuntoSoluciones(int k);
	~ConjuntoSoluciones();
	void poner(int i, Solucion * s);
	Solucion * obtener(int i);
	int tamano();
};

ConjuntoSoluciones::ConjuntoSoluciones(int k) {
	this->k = k;
	soluciones = new Solucion * [k];
}

ConjuntoSoluciones::~ConjuntoSoluciones() {
	for (int i = 0; i < k; i++) {
		delete soluciones[i];
	}
	delete [] soluciones;
}

void ConjuntoSoluciones::poner(int i, Solucion * s) {
	soluciones[i] = s;
}

Solucion * ConjuntoSoluciones::obtener(int i) {
	return soluciones[i];
}

int ConjuntoSoluciones::tamano() {
	return k;
}
