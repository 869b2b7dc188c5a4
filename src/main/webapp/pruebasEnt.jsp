<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Entradas de prueba</title></head>
<body>
<h1>Entradas de prueba cargadas: <%= request.getQueryString() == null ? 0 : request.getQueryString() %></h1>
<%= boton("AccionEjecutarEntradas", "Ejecutar todas las entradas") %>
<%@ include file="volver.jspf" %>
</body>
</html>
