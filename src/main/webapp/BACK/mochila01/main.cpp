// Mochila 0/1: lee el numero de objetos, la capacidad y el peso y el beneficio de
// cada objeto; muestra los objetos de la mejor carga y, en la ultima linea, su beneficio.
int main() {
	int n, capacidad;
	cin >> n >> capacidad;
	int * pesos = new int[n];
	int * beneficios = new int[n];
	for (int i = 0; i < n; i++) {
		cin >> pesos[i] >> beneficios[i];
	}
	Problema * p = new Problema(n, capacidad, pesos, beneficios);
	vueltaAtras(p, new Nodo(0));
	cout << "Objetos:";
	for (int i = 0; i < n; i++) {
		if (p->mejorX[i] == 1) {
			cout << " " << i + 1;
		}
	}
	cout << endl;
	cout << p->mejorBeneficio << endl;
	delete p;
	delete [] pesos;
	delete [] beneficios;
	return 0;
}
