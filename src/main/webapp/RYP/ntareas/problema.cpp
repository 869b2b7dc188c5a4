// Asignar una tarea distinta a cada agente con el menor coste total.
class Problema {
	int n;
	int ** costes;
	Nodo * mejorSolucion;
public:
	Problema(int n, int ** costes);
	int CS(Nodo * nodo);
	int CI(Nodo * nodo);
	int coste(Nodo * nodo);
	Nodo ** obtenerHijos(Nodo * nodo, int & numHijos);
	Nodo * mejorSolucionFinal();
	bool mejor(Nodo * nodo);
	bool solucionFinal(Nodo * nodo);
	~Problema();
};

Problema::Problema(int n, int ** costes) {
	this->n = n;
	this->costes = costes;
	mejorSolucion = NULL;
}

// Cota superior: cada agente que falta toma la tarea libre mas barata para el, en orden
int Problema::CS(Nodo * nodo) {
	std::vector<bool> libre(n, true);
	for (int i = 0; i < (int) nodo->x.size(); i++) {
		libre[nodo->x[i]] = false;
	}
	int total = nodo->coste;
	for (int i = nodo->x.size(); i < n; i++) {
		int mejorTarea = -1;
		for (int j = 0; j < n; j++) {
			if (libre[j] && (mejorTarea == -1 || costes[i][j] < costes[i][mejorTarea])) {
				mejorTarea = j;
			}
		}
		libre[mejorTarea] = false;
		total += costes[i][mejorTarea];
	}
	return total;
}

// Cota inferior: cada agente que falta toma la tarea libre mas barata para el, aunque se repita
int Problema::CI(Nodo * nodo) {
	int total = nodo->coste;
	for (int i = nodo->x.size(); i < n; i++) {
		int minimo = -1;
		for (int j = 0; j < n; j++) {
			if (!nodo->asignada(j) && (minimo == -1 || costes[i][j] < minimo)) {
				minimo = costes[i][j];
			}
		}
		total += minimo;
	}
	return total;
}

int Problema::coste(Nodo * nodo) {
	return nodo->coste;
}

// Hijos: el siguiente agente toma cada una de las tareas libres
Nodo ** Problema::obtenerHijos(Nodo * nodo, int & numHijos) {
	Nodo ** hijos = new Nodo * [n];
	int agente = nodo->x.size();
	numHijos = 0;
	for (int j = 0; j < n; j++) {
		if (!nodo->asignada(j)) {
			Nodo * hijo = new Nodo(*nodo);
			hijo->x.push_back(j);
			hijo->coste += costes[agente][j];
			hijos[numHijos++] = hijo;
		}
	}
	return hijos;
}

Nodo * Problema::mejorSolucionFinal() {
	return mejorSolucion;
}

// Si la solucion cuesta menos que la mejor hasta ahora, pasa a ser la mejor
bool Problema::mejor(Nodo * nodo) {
	if (mejorSolucion != NULL && nodo->coste >= mejorSolucion->coste) {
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
	delete mejorSolucion;
}
