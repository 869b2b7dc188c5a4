<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Iterador (programación dinámica)</title></head>
<body>
<h1>Iterador</h1>
<%= formulario(session, "AccionPDIterador", "iteradorPD", "declaracion", "constructor", "haysiguiente", "siguiente", "delete", "otras") %>
<%= subida("AccionCargarFicheroIteradorPD", "Iterador desde un fichero") %>
<p><a href="PD.jsp">Volver al esquema</a></p>
</body>
</html>
