// Lee n y muestra el n-esimo numero de Fibonacci.
int main() {
	int n;
	cin >> n;
	DatosIniciales * iniciales = new DatosIniciales(n);
	Solucion * s = programacionDinamica(iniciales);
	s->mostrar();
	delete s;
	delete iniciales;
	return 0;
}
