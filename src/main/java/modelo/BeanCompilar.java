package modelo;

import java.io.Serializable;

/**
 *
 * Bean con el resultado de la compilacion.
 */
public class BeanCompilar implements Serializable{

	//Guarda los parametros de error del compilador
	private String errores;
	//Guarda la salida estandar del programa parseado
	private String salida;
	//Guarda si se compilo o no
	private String compilado;

	
	//Acciones sobre los atributos
	public String getErrores() {
		return errores;
	}

	public void setErrores(String errores) {
		this.errores = errores;
	}
	
	public String getCompilado() {
		return compilado;
	}

	
	public void setCompilado(String compilado) {
		this.compilado = compilado;
	}
	
	public String getSalida() {
		return salida;
	}
	
	public void setSalida(String salida) {
		this.salida = salida;
	}

}
