<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Ejecución</title></head>
<body>
<h1>Salida</h1>
<p>${beanEjecutar.salida}</p>
<%= subida("AccionSubirFicheroEntEstandarEjecucion", "Otra entrada estándar") %>
<%= boton("AccionEjecutar", "Ejecutar") %>
<%@ include file="volver.jspf" %>
</body>
</html>
