// Mochila 0/1: x guarda las decisiones del camino actual, con el peso y el beneficio
// que suman; mejorX y mejorBeneficio, la mejor carga encontrada.
class Problema {
	int n, capacidad;
	int * pesos;
	int * beneficios;
	// restantes[i]: suma de los beneficios de los objetos i..n-1
	int * restantes;
	int peso, beneficio;
	vector<int> x;
public:
	vector<int> mejorX;
	int mejorBeneficio;
	Problema(int n, int capacidad, int * pesos, int * beneficios);
	void generarHermano(Nodo * nodo);
	Nodo * aumentarNivel(Nodo * nodo);
	void retrocederNivel(Nodo * nodo);
	void tratarSolucion(Nodo * nodo);
	bool criterio(Nodo * nodo);
	bool masHermanos(Nodo * nodo);
	bool condicionParada();
	bool solucion(Nodo * nodo);
	~Problema();
};

Problema::Problema(int n, int capacidad, int * pesos, int * beneficios) {
	this->n = n;
	this->capacidad = capacidad;
	this->pesos = pesos;
	this->beneficios = beneficios;
	restantes = new int[n + 1];
	restantes[n] = 0;
	for (int i = n - 1; i >= 0; i--) {
		restantes[i] = restantes[i + 1] + beneficios[i];
	}
	peso = 0;
	beneficio = 0;
	x.assign(n, 0);
	mejorX.assign(n, 0);
	mejorBeneficio = -1;
}

// Primero se deja el objeto fuera y luego se mete
void Problema::generarHermano(Nodo * nodo) {
	nodo->valor++;
	x[nodo->nivel] = nodo->valor;
	if (nodo->valor == 1) {
		peso += pesos[nodo->nivel];
		beneficio += beneficios[nodo->nivel];
	}
}

Nodo * Problema::aumentarNivel(Nodo * nodo) {
	return new Nodo(nodo->nivel + 1);
}

// Se saca el objeto del nivel si estaba dentro
void Problema::retrocederNivel(Nodo * nodo) {
	if (nodo->valor == 1) {
		peso -= pesos[nodo->nivel];
		beneficio -= beneficios[nodo->nivel];
	}
	x[nodo->nivel] = 0;
}

void Problema::tratarSolucion(Nodo * nodo) {
	if (beneficio > mejorBeneficio) {
		mejorBeneficio = beneficio;
		mejorX = x;
	}
}

// Se baja si quedan objetos, la carga cabe y los objetos que quedan aun pueden mejorar la mejor carga
bool Problema::criterio(Nodo * nodo) {
	return nodo->nivel < n - 1 && peso <= capacidad && beneficio + restantes[nodo->nivel + 1] > mejorBeneficio;
}

bool Problema::masHermanos(Nodo * nodo) {
	return nodo->valor < 1;
}

// Se recorre todo el arbol
bool Problema::condicionParada() {
	return false;
}

bool Problema::solucion(Nodo * nodo) {
	return nodo->nivel == n - 1 && peso <= capacidad;
}

Problema::~Problema() {
	delete [] restantes;
}
