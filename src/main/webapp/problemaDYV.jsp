<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Problema (divide y vencerás)</title></head>
<body>
<h1>Problema</h1>
<%= formulario(session, "AccionDYVProblema", "problemaDYV", "declaracion", "constructor", "pequeno", "solucion", "dividir", "combinar", "delete", "otras") %>
<%= subida("AccionCargarFicheroProblemaDYV", "Problema desde un fichero") %>
<p><a href="DYV.jsp">Volver al esquema</a></p>
</body>
</html>
