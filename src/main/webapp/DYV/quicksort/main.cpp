#include <iostream>
#include "problema.cpp"
using namespace std;

// Lee n y los n numeros, los ordena con quicksort y los muestra.
int main() {
	int n;
	cin >> n;
	Base * base = new Base(n);
	for (int i = 0; i < n; i++) {
		cin >> base->v[i];
	}
	Problema * p = new Problema(base, 0, n - 1);
	Solucion * s = p->divideYVenceras();
	s->mostrar();
	delete s;
	delete p;
	delete base;
	return 0;
}
