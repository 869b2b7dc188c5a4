<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Solución (divide y vencerás)</title></head>
<body>
<h1>Solución</h1>
<%= formulario(session, "AccionDYVSolucion", "solucionDYV", "declaracion", "constructor", "mostrar", "delete", "otras") %>
<%= subida("AccionCargarFicheroSolucionDYV", "Solución desde un fichero") %>
<p><a href="DYV.jsp">Volver al esquema</a></p>
</body>
</html>
