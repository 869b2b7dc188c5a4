// Lista que usa el esquema de vuelta atras: el camino desde la raiz hasta el nodo
// actual, como una pila (el ultimo nodo es el del nivel actual).
class Lista {
	vector<Nodo *> nodos;
public:
	void Apilar(Nodo * nodo);
	Nodo * Desapilar();
	Nodo * Cima();
	bool Vacia();
	~Lista();
};

void Lista::Apilar(Nodo * nodo) {
	nodos.push_back(nodo);
}

Nodo * Lista::Desapilar() {
	Nodo * nodo = nodos.back();
	nodos.pop_back();
	return nodo;
}

Nodo * Lista::Cima() {
	return nodos.back();
}

bool Lista::Vacia() {
	return nodos.empty();
}

Lista::~Lista() {
	while (!Vacia()) {
		delete Desapilar();
	}
}
