package modelo;

import java.io.Serializable;

/**
 *
 * Bean con el resultado de la ejecucion.
 */
public class BeanEjecutar implements Serializable {

	//Guarda la salida del programa
	private String salida;

	public String getSalida() {
		return salida;
	}

	public void setSalida(String salida) {
		this.salida = salida;
	}
}
