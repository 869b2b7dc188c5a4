// Lista de nodos vivos: una lista enlazada con una celda de cabecera.
// InsertarLNV fija el orden en que salen los nodos (LIFO, FIFO o LC-LIFO): su
// definicion se anade al final de este fichero al elegir la estrategia.
class Celda {
public:
	Nodo * nodo;
	Celda * siguiente;
	Celda(Nodo * nodo, Celda * siguiente);
};

Celda::Celda(Nodo * nodo, Celda * siguiente) {
	this->nodo = nodo;
	this->siguiente = siguiente;
}

class Lista {
	Celda * cabecera;
	// celda tras la que se inserta y cuyo siguiente se consulta
	Celda * actual;
	// celdas de la lista, contando la cabecera
	int longitud;
public:
	Lista();
	void Primero();
	Nodo * ValorActual();
	void Insertar(Nodo * nodo);
	void InsertarLNV(Nodo * nodo);
	Nodo * SacarLNV();
	bool Vacia();
	~Lista();
};

Lista::Lista() {
	cabecera = new Celda(NULL, NULL);
	actual = cabecera;
	longitud = 1;
}

void Lista::Primero() {
	actual = cabecera;
}

Nodo * Lista::ValorActual() {
	return actual->siguiente->nodo;
}

void Lista::Insertar(Nodo * nodo) {
	actual->siguiente = new Celda(nodo, actual->siguiente);
	longitud++;
}

// Saca el primer nodo de la lista
Nodo * Lista::SacarLNV() {
	Celda * primera = cabecera->siguiente;
	Nodo * nodo = primera->nodo;
	cabecera->siguiente = primera->siguiente;
	delete primera;
	longitud--;
	return nodo;
}

bool Lista::Vacia() {
	return longitud == 1;
}

Lista::~Lista() {
	while (!Vacia()) {
		delete SacarLNV();
	}
	delete cabecera;
}

