<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Dato (programación dinámica)</title></head>
<body>
<h1>Dato</h1>
<%= formulario(session, "AccionPDDato", "datoPD", "declaracion", "constructor", "delete", "otras") %>
<%= subida("AccionCargarFicheroDatoPD", "Dato desde un fichero") %>
<p><a href="PD.jsp">Volver al esquema</a></p>
</body>
</html>
