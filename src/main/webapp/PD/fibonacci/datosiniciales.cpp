// Los datos del problema: que numero de Fibonacci se pide.
class DatosIniciales {
public:
	int n;
	DatosIniciales(int n);
	~DatosIniciales();
};

DatosIniciales::DatosIniciales(int n) {
	this->n = n;
}

DatosIniciales::~DatosIniciales() {
}
