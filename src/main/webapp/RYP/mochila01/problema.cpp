#include <algorithm>

// Mochila 0/1: los objetos se ordenan por beneficio por unidad de peso, de mayor a menor.
class Problema {
	int n, capacidad;
	int * pesos;
	int * beneficios;
	int * orden;
	Nodo * mejorSolucion;
public:
	Problema(int n, int capacidad, int * pesos, int * beneficios);
	int CS(Nodo * nodo);
	int CI(Nodo * nodo);
	int coste(Nodo * nodo);
	Nodo ** obtenerHijos(Nodo * nodo, int & numHijos);
	Nodo * mejorSolucionFinal();
	bool mejor(Nodo * nodo);
	bool solucionFinal(Nodo * nodo);
	~Problema();
	int objeto(int i);
};

Problema::Problema(int n, int capacidad, int * pesos, int * beneficios) {
	this->n = n;
	this->capacidad = capacidad;
	this->pesos = new int[n];
	this->beneficios = new int[n];
	orden = new int[n];
	for (int i = 0; i < n; i++) {
		orden[i] = i;
	}
	std::sort(orden, orden + n, [&](int a, int b) { return beneficios[a] * pesos[b] > beneficios[b] * pesos[a]; });
	for (int i = 0; i < n; i++) {
		this->pesos[i] = pesos[orden[i]];
		this->beneficios[i] = beneficios[orden[i]];
	}
	mejorSolucion = NULL;
}

// Cota superior: se llena el resto de la mochila en orden, con la fraccion que quepa del primer objeto que no cabe entero
int Problema::CS(Nodo * nodo) {
	int peso = nodo->peso;
	double beneficio = nodo->beneficio;
	for (int i = nodo->x.size(); i < n; i++) {
		if (peso + pesos[i] <= capacidad) {
			peso += pesos[i];
			beneficio += beneficios[i];
		} else {
			beneficio += (double) beneficios[i] * (capacidad - peso) / pesos[i];
			break;
		}
	}
	return (int) beneficio;
}

// Cota inferior: se meten en orden los objetos que caben enteros
int Problema::CI(Nodo * nodo) {
	int peso = nodo->peso;
	int beneficio = nodo->beneficio;
	for (int i = nodo->x.size(); i < n; i++) {
		if (peso + pesos[i] <= capacidad) {
			peso += pesos[i];
			beneficio += beneficios[i];
		}
	}
	return beneficio;
}

int Problema::coste(Nodo * nodo) {
	return nodo->beneficio;
}

// Hijos: meter el siguiente objeto, si cabe, y no meterlo
Nodo ** Problema::obtenerHijos(Nodo * nodo, int & numHijos) {
	Nodo ** hijos = new Nodo * [2];
	int i = nodo->x.size();
	numHijos = 0;
	if (nodo->peso + pesos[i] <= capacidad) {
		Nodo * con = new Nodo(*nodo);
		con->x.push_back(1);
		con->peso += pesos[i];
		con->beneficio += beneficios[i];
		hijos[numHijos++] = con;
	}
	Nodo * sin = new Nodo(*nodo);
	sin->x.push_back(0);
	hijos[numHijos++] = sin;
	return hijos;
}

Nodo * Problema::mejorSolucionFinal() {
	return mejorSolucion;
}

// Si la solucion da mas beneficio que la mejor hasta ahora, pasa a ser la mejor
bool Problema::mejor(Nodo * nodo) {
	if (mejorSolucion != NULL && nodo->beneficio <= mejorSolucion->beneficio) {
		return false;
	}
	delete mejorSolucion;
	mejorSolucion = nodo;
	return true;
}

bool Problema::solucionFinal(Nodo * nodo) {
	return (int) nodo->x.size() == n;
}

Problema::~Problema() {
	delete [] pesos;
	delete [] beneficios;
	delete [] orden;
	delete mejorSolucion;
}

// Numero, en la entrada, del objeto i del orden
int Problema::objeto(int i) {
	return orden[i] + 1;
}
