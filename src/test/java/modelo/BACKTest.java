/*
 * Drives the backtracking scheme end to end through the front controller, each test on its own
 * copy of the web root and a root session whose algoritmo is BACK. Tests fill the Nodo, Problema
 * and main parts either field by field or by uploading whole files, then compile and run, checking
 * the forwarded view, the session's Compilado flag and the run output. JUnit builds a new instance
 * for each test method, so no test sees files or session state left by another.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class BACKTest {

	private final Aplicacion app;
	private final MockHttpSession sesion;

	BACKTest() throws Exception {
		app = new Aplicacion();
		sesion = app.esquema("BACK");
	}

	@Test
	void guardarCadaParteEnSuFormularioYCompilar() throws Exception {
		// The whole example file goes into the declaracion field and every other field is empty;
		// the compile still succeeds, so empty fields add nothing the compiler rejects.
		assertEquals("backtracking.jsp", app.pedir(sesion, "accion", "AccionBACKmain", "codigoMainBACK", app.leer("BACK/mochila01/main.cpp")));
		app.pedir(sesion, "accion", "AccionBACKnodo", "declaracion", app.leer("BACK/mochila01/nodo.cpp"), "Nodo", "", "delete", "", "otras", "");
		app.pedir(sesion, "accion", "AccionBACKproblema", "declaracion", app.leer("BACK/mochila01/problema.cpp"), "problema", "",
				"generarHermano", "", "aumentarNivel", "", "retrocederNivel", "", "tratarSolucion", "", "criterio", "", "masHermanos", "",
				"condicionParada", "", "solucion", "", "delete", "", "otras", "");
		assertEquals("Correcta", app.compilar(sesion));
	}

	@Test
	void cargarElEjemploCompilarYEjecutarloDaElMejorBeneficio() throws Exception {
		assertEquals("backtracking.jsp", app.pedir(sesion, "accion", "AccionCargarEjemploMochila01BACK"));
		assertEquals("Correcta", app.compilar(sesion));
		app.pedir(sesion, "accion", "AccionEjecutar");
		assertEquals("<br>Objetos: 2 4<br>90", Aplicacion.salida(sesion));
		// Uploading standard input replaces the example's input, so the same compiled program now
		// prints a different selection and total.
		assertEquals("backtracking.jsp", app.subir(sesion, "AccionSubirFicheroEntEstandar", "2 5\n3 4\n2 3\n"));
		app.pedir(sesion, "accion", "AccionEjecutar");
		assertEquals("<br>Objetos: 1 2<br>7", Aplicacion.salida(sesion));
	}

	@Test
	void subirUnaParteLaPartePorBloques() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploMochila01BACK");
		assertEquals("backProblema.jsp", app.subir(sesion, "AccionCargarFicheroProblemaBACK", app.leer("BACK/mochila01/problema.cpp")));
		assertTrue(((String) sesion.getAttribute("problemaBACK.criterio")).contains("bool Problema::criterio(Nodo * nodo) {"));
		assertTrue(((String) sesion.getAttribute("problemaBACK.condicionParada")).contains("return false;"));
		// The destructor lands in the delete block together with the blank line that preceded it
		// in the file.
		assertEquals("\nProblema::~Problema() {\n\tdelete [] restantes;\n}\n", sesion.getAttribute("problemaBACK.delete"));
		assertEquals("backNodo.jsp", app.subir(sesion, "AccionCargarFicheroNodoBACK", app.leer("BACK/mochila01/nodo.cpp")));
		assertTrue(((String) sesion.getAttribute("nodoBACK.Nodo")).contains("valor = -1;"));
		assertEquals("backtracking.jsp", app.subir(sesion, "AccionCargarFicheroMainBACK", app.leer("BACK/mochila01/main.cpp")));
		assertEquals("Correcta", app.compilar(sesion));
		// un fichero con menos bloques sustituye a todas las partes
		app.subir(sesion, "AccionCargarFicheroProblemaBACK", "class Problema {\n};\nProblema::Problema() {\n}\n");
		// Only the declaration and the constructor remain, written back to back, with an extra
		// blank line before the closing brace.
		assertEquals("class Problema {\n\n};Problema::Problema() {\n}\n", app.leer("root/BACK/problema.cpp"));
		// en una sesion nueva, un fichero vacio no guarda nada
		assertEquals("backProblema.jsp", app.subir(app.esquema("BACK"), "AccionCargarFicheroProblemaBACK", ""));
	}

	@Test
	void cargarLasEntradasDelEjemploYEjecutarlas() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploMochila01BACK");
		app.compilar(sesion);
		// Loading the example's inputs forwards to the tests page with 4 in the query.
		assertEquals("pruebasEnt.jsp?4", app.pedir(sesion, "accion", "AccionCargarEjemploMochila01EntradasBACK"));
		app.pedir(sesion, "accion", "AccionEjecutarEntradas");
		assertTrue(Aplicacion.salida(sesion).contains(">720</td>") && Aplicacion.salida(sesion).contains(">1174</td>"), Aplicacion.salida(sesion));
	}

	@Test
	void compilarYEjecutarDosVersionesDeCriterio() throws Exception {
		app.pedir(sesion, "accion", "AccionCargarEjemploMochila01BACK");
		String sinCota = "bool Problema::criterio(Nodo * nodo) {\n\treturn nodo->nivel < n - 1 && peso <= capacidad;\n}\n";
		// numPru gives how many codigoPruebaN fields follow; version 0 is the session's own
		// criterio and version 1 is the shorter body above.
		assertEquals("erroresCompilacionPruebas.jsp", app.pedir(sesion, "accion", "AccionCompilarPruebasFunciones", "numPru", "2",
				"criterio", "ok", "codigoPrueba0", (String) sesion.getAttribute("problemaBACK.criterio"), "codigoPrueba1", sinCota));
		assertEquals("Correcta", sesion.getAttribute("Compilado"));
		app.pedir(sesion, "accion", "AccionEjecutarPruebasFunciones");
		// Counts the matching cells by splitting on them: two matches inside the text leave three
		// pieces, so both versions must print 90.
		assertEquals(2, Aplicacion.salida(sesion).split("<td style='text-align:center'>90</td>").length - 1, Aplicacion.salida(sesion));
	}
}
