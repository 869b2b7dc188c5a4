<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<% session.setAttribute("algoritmo", "DYV"); %>
<html>
<head><title>Divide y vencerás</title></head>
<body>
<h1>Divide y vencerás</h1>
<p><a href="principal.jsp">Volver a la página principal</a></p>
<h2>Ejemplo</h2>
<%= boton("AccionCargarEjemploQuicksort", "Cargar el ejemplo quicksort") %>
<%= boton("AccionCargarEjemploQuicksortEntradas", "Cargar las entradas de prueba del quicksort") %>
<h2>Main</h2>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionDYVMain">
	<%= cuadro("main", session.getAttribute("codigoMainDYV")) %>
	<input type="submit" value="Guardar">
</form>
<%= subida("AccionCargarFicheroMainDYV", "Main desde un fichero") %>
<h2>Problema</h2>
<p><a href="problemaDYV.jsp">Editar el problema</a></p>
<%= subida("AccionCargarFicheroProblemaDYV", "Problema desde un fichero") %>
<h2>Solución</h2>
<p><a href="solucionDYV.jsp">Editar la solución</a></p>
<%= subida("AccionCargarFicheroSolucionDYV", "Solución desde un fichero") %>
<h2>Conjunto de soluciones</h2>
<%= formulario(session, "AccionDYVConjuntoSoluciones", "conjuntosolucionesDYV", "declaracion", "constructor", "delete", "otras") %>
<%= subida("AccionCargarFicheroConjuntoSolucionesDYV", "Conjunto de soluciones desde un fichero") %>
<h2>Base</h2>
<%= formulario(session, "AccionDYVBase", "baseDYV", "declaracion", "constructor", "delete", "otras") %>
<%= subida("AccionCargarFicheroBaseDYV", "Base desde un fichero") %>
<%@ include file="ejecucion.jspf" %>
<h2>Probar versiones de la función solucion</h2>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionCompilarPruebasFunciones">
<%@ include file="versiones.jspf" %>
</body>
</html>
