/*
 * Exercises the branch-and-bound schemes RYPmaxi and RYPmini through the front controller, with
 * the mochila01 and ntareas examples. Each test opens its own session through esquema, which also
 * sets tipoRyP, because the scheme varies between tests. Besides saving parts, AccionCrearLista
 * picks the list strategy before each compile, and the tests check that every strategy compiles
 * and reaches the same expected ending.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class RYPTest {

	private final Aplicacion app;

	RYPTest() throws Exception {
		app = new Aplicacion();
	}

	@Test
	void guardarCadaParteEnSuFormularioElegirCadaListaYCompilar() throws Exception {
		MockHttpSession sesion = app.esquema("RYPmaxi");
		String problema = app.leer("RYP/mochila01/problema.cpp");
		assertEquals("rypMaxi.jsp", app.pedir(sesion, "accion", "AccionRYPmain", "codigoMainRYP", app.leer("RYP/mochila01/main.cpp")));
		app.pedir(sesion, "accion", "AccionRYPnodo", "declaracion", app.leer("RYP/mochila01/nodo.cpp"), "Nodo", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionRYPproblema", "declaracion", problema, "problema", "", "CS", "", "CI", "", "coste", "",
				"obtenerHijos", "", "mejorSolucionFinal", "", "mejor", "", "solucionFinal", "", "delete", "", "otras", "");
		// Each pair is the parameter name and value the list form sends; the name itself becomes
		// the session's tipoInsercion.
		for (String[] estrategia : new String[][] { { "estrategiaLIFO", "lifo" }, { "estrategiaFIFO", "fifo" }, { "estrategiaLCLIFO", "lclifo" } }) {
			assertEquals("rypMaxi.jsp", app.pedir(sesion, "accion", "AccionCrearLista", estrategia[0], estrategia[1]));
			assertEquals(estrategia[0], sesion.getAttribute("tipoInsercion"));
			assertEquals("Correcta", app.compilar(sesion), estrategia[0]);
		}
	}

	@Test
	void cargarCadaEjemploYEjecutarloConCadaListaDaElOptimo() throws Exception {
		// Each row gives the scheme, the example action and the ending that every strategy's run
		// must produce; RYPmini forwards to rypMini.jsp, RYPmaxi to rypMaxi.jsp.
		String[][] ejemplos = { { "RYPmaxi", "AccionCargarEjemploMochila01", "<br>90" }, { "RYPmini", "AccionCargarEjemploNtareas", "<br>12" } };
		for (String[] ejemplo : ejemplos) {
			MockHttpSession sesion = app.esquema(ejemplo[0]);
			assertEquals(ejemplo[0].equals("RYPmini") ? "rypMini.jsp" : "rypMaxi.jsp", app.pedir(sesion, "accion", ejemplo[1]));
			for (String[] estrategia : new String[][] { { "estrategiaLIFO", "lifo" }, { "estrategiaFIFO", "fifo" }, { "estrategiaLCLIFO", "lclifo" } }) {
				// The list is recreated before each compile, so each pass compiles and runs with a
				// different strategy.
				app.pedir(sesion, "accion", "AccionCrearLista", estrategia[0], estrategia[1]);
				assertEquals("Correcta", app.compilar(sesion));
				app.pedir(sesion, "accion", "AccionEjecutar");
				String salida = Aplicacion.salida(sesion);
				assertTrue(salida.endsWith(ejemplo[2]), ejemplo[1] + " " + estrategia[0] + ": " + salida);
			}
		}
	}

	@Test
	void subirUnaParteLaPartePorBloques() throws Exception {
		MockHttpSession sesion = app.esquema("RYPmini");
		app.pedir(sesion, "accion", "AccionCargarEjemploNtareas");
		assertEquals("rypProblema.jsp", app.subir(sesion, "AccionCargarFicheroProblemaRYP", app.leer("RYP/ntareas/problema.cpp")));
		assertTrue(((String) sesion.getAttribute("problemaRYP.CS")).contains("int Problema::CS(Nodo * nodo) {"));
		assertTrue(((String) sesion.getAttribute("problemaRYP.mejor")).contains("bool Problema::mejor(Nodo * nodo) {"));
		// The destructor lands in the delete block with the newline that preceded it.
		assertEquals("\nProblema::~Problema() {\n\tdelete mejorSolucion;\n}\n", sesion.getAttribute("problemaRYP.delete"));
		assertEquals("rypNodo.jsp", app.subir(sesion, "AccionCargarFicheroNodoRYP", app.leer("RYP/ntareas/nodo.cpp")));
		// Functions beyond the expected Nodo blocks go to otras, here starting at asignada.
		assertTrue(((String) sesion.getAttribute("nodoRYP.otras")).startsWith("\nbool Nodo::asignada(int tarea) {"));
		assertEquals("rypMini.jsp", app.subir(sesion, "AccionCargarFicheroMainRYP", app.leer("RYP/ntareas/main.cpp")));
		// The saved main.cpp begins with the contents of RYPmini.txt.
		assertTrue(app.leer("root/RYPmini/main.cpp").startsWith(app.leer("RYPmini.txt")));
		// en una sesion nueva, un fichero vacio no guarda nada
		assertEquals("rypProblema.jsp", app.subir(app.esquema("RYPmini"), "AccionCargarFicheroProblemaRYP", ""));
	}

	@Test
	void cargarLasEntradasDeUnEjemploYEjecutarlas() throws Exception {
		MockHttpSession sesion = app.esquema("RYPmaxi");
		app.pedir(sesion, "accion", "AccionCargarEjemploMochila01");
		app.pedir(sesion, "accion", "AccionCrearLista", "estrategiaFIFO", "fifo");
		app.compilar(sesion);
		// The input sets are loaded after compiling with FIFO; the run table must show both 220
		// and 2734.
		assertEquals("pruebasEnt.jsp?4", app.pedir(sesion, "accion", "AccionCargarEjemploMochila01Entradas"));
		app.pedir(sesion, "accion", "AccionEjecutarEntradas");
		String salida = Aplicacion.salida(sesion);
		assertTrue(salida.contains(">220</td>") && salida.contains(">2734</td>"), salida);
	}

	@Test
	void compilarYEjecutarDosVersionesDeUnaCotaConLCLIFO() throws Exception {
		MockHttpSession sesion = app.esquema("RYPmini");
		app.pedir(sesion, "accion", "AccionCargarEjemploNtareas");
		app.pedir(sesion, "accion", "AccionCrearLista", "estrategiaLCLIFO", "lclifo");
		// Version 1 replaces CS with a constant bound; with LCLIFO both versions must still print
		// 12, so splitting on that cell must leave three pieces.
		String cota = "int Problema::CS(Nodo * nodo) {\n\treturn 1000000;\n}\n";
		assertEquals("erroresCompilacionPruebas.jsp", app.pedir(sesion, "accion", "AccionCompilarPruebasFunciones", "numPru", "2",
				"cotaSuperior", "ok", "codigoPrueba0", (String) sesion.getAttribute("problemaRYP.CS"), "codigoPrueba1", cota));
		assertEquals("Correcta", sesion.getAttribute("Compilado"));
		app.pedir(sesion, "accion", "AccionEjecutarPruebasFunciones");
		String salida = Aplicacion.salida(sesion);
		assertEquals(2, salida.split("<td style='text-align:center'>12</td>").length - 1, salida);
	}
}
