#include <iostream>
#include "base.cpp"

// Solucion: el tramo v[ini..fin] de la base, ya ordenado.
class Solucion {
	Base * base;
	int ini, fin;
public:
	Solucion(Base * base, int ini, int fin);
	void mostrar();
	~Solucion();
};

Solucion::Solucion(Base * base, int ini, int fin) {
	this->base = base;
	this->ini = ini;
	this->fin = fin;
}

// Un numero por linea
void Solucion::mostrar() {
	for (int i = ini; i <= fin; i++) {
		std::cout << base->v[i] << std::endl;
	}
}

Solucion::~Solucion() {
}
