// N tareas a n agentes: lee n y la matriz de costes (fila i: lo que cuesta cada tarea
// al agente i); muestra la tarea de cada agente en la mejor asignacion y, en la
// ultima linea, su coste.
int main() {
	int n;
	cin >> n;
	int ** costes = new int * [n];
	for (int i = 0; i < n; i++) {
		costes[i] = new int[n];
		for (int j = 0; j < n; j++) {
			cin >> costes[i][j];
		}
	}
	Problema * p = new Problema(n, costes);
	Nodo * mejor = ramificacionYPoda(p, new Nodo());
	cout << "Tareas:";
	for (int i = 0; i < n; i++) {
		cout << " " << mejor->x[i] + 1;
	}
	cout << endl;
	cout << p->coste(mejor) << endl;
	delete p;
	for (int i = 0; i < n; i++) {
		delete [] costes[i];
	}
	delete [] costes;
	return 0;
}
