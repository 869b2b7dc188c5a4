<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<% session.setAttribute("algoritmo", "BACK"); %>
<html>
<head><title>Vuelta atrás</title></head>
<body>
<h1>Vuelta atrás</h1>
<p><a href="principal.jsp">Volver a la página principal</a></p>
<h2>Ejemplo</h2>
<%= boton("AccionCargarEjemploMochila01BACK", "Cargar el ejemplo mochila 0/1") %>
<%= boton("AccionCargarEjemploMochila01EntradasBACK", "Cargar las entradas de prueba de la mochila 0/1") %>
<h2>Main</h2>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionBACKmain">
	<%= cuadro("codigoMainBACK", session.getAttribute("codigoMainBACK")) %>
	<input type="submit" value="Guardar">
</form>
<%= subida("AccionCargarFicheroMainBACK", "Main desde un fichero") %>
<h2>Partes</h2>
<ul>
	<li><a href="backNodo.jsp">Nodo</a></li>
	<li><a href="backProblema.jsp">Problema</a></li>
</ul>
<%@ include file="ejecucion.jspf" %>
<h2>Probar versiones de una función</h2>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionCompilarPruebasFunciones">
	Función que se sustituye:
	<input type="checkbox" name="tratarSolucion" value="ok"> tratarSolucion
	<input type="checkbox" name="criterio" value="ok"> criterio
	<input type="checkbox" name="condicionParada" value="ok"> condicionParada<br>
<%@ include file="versiones.jspf" %>
</body>
</html>
