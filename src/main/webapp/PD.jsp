<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<% session.setAttribute("algoritmo", "PD"); %>
<html>
<head><title>Programación dinámica</title></head>
<body>
<h1>Programación dinámica</h1>
<p><a href="principal.jsp">Volver a la página principal</a></p>
<h2>Ejemplo</h2>
<%= boton("AccionCargarEjemploFibonacci", "Cargar el ejemplo Fibonacci") %>
<%= boton("AccionCargarEjemploFibonacciEntradas", "Cargar las entradas de prueba de Fibonacci") %>
<h2>Main</h2>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionPDMain">
	<%= cuadro("main", session.getAttribute("codigoMainPD")) %>
	<input type="submit" value="Guardar">
</form>
<%= subida("AccionCargarFicheroMainPD", "Main desde un fichero") %>
<h2>Partes</h2>
<ul>
	<li><a href="datosPD.jsp">Datos</a></li>
	<li><a href="datoPD.jsp">Dato</a></li>
	<li><a href="datosinicialesPD.jsp">Datos iniciales</a></li>
	<li><a href="iteradorPD.jsp">Iterador</a></li>
	<li><a href="solucionPD.jsp">Solución</a></li>
</ul>
<%@ include file="ejecucion.jspf" %>
</body>
</html>
