#include "conjuntosoluciones.cpp"

// Ordenar el tramo v[ini..fin] de la base con quicksort.
class Problema {
	Base * base;
	int ini, fin;
public:
	Problema(Base * base, int ini, int fin);
	bool pequeno();
	Solucion * solucion();
	int dividir(Problema ** & subproblemas);
	Solucion * combinar(ConjuntoSoluciones * soluciones);
	~Problema();
	Solucion * divideYVenceras();
};

Problema::Problema(Base * base, int ini, int fin) {
	this->base = base;
	this->ini = ini;
	this->fin = fin;
}

// Un tramo de uno o ningun elemento ya esta ordenado
bool Problema::pequeno() {
	return fin - ini < 1;
}

Solucion * Problema::solucion() {
	return new Solucion(base, ini, fin);
}

// Parte el tramo alrededor del primer elemento: menores a la izquierda, mayores a la derecha
int Problema::dividir(Problema ** & subproblemas) {
	int * v = base->v;
	int pivote = v[ini];
	int i = ini;
	for (int j = ini + 1; j <= fin; j++) {
		if (v[j] < pivote) {
			i++;
			int aux = v[i]; v[i] = v[j]; v[j] = aux;
		}
	}
	v[ini] = v[i];
	v[i] = pivote;
	subproblemas = new Problema * [2];
	subproblemas[0] = new Problema(base, ini, i - 1);
	subproblemas[1] = new Problema(base, i + 1, fin);
	return 2;
}

// Los dos tramos quedan ordenados en su sitio, asi que el tramo entero tambien
Solucion * Problema::combinar(ConjuntoSoluciones * soluciones) {
	return new Solucion(base, ini, fin);
}

Problema::~Problema() {
}
