<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Nodo (vuelta atrás)</title></head>
<body>
<h1>Nodo</h1>
<%= formulario(session, "AccionBACKnodo", "nodoBACK", "declaracion", "Nodo", "delete", "otras") %>
<%= subida("AccionCargarFicheroNodoBACK", "Nodo desde un fichero") %>
<%@ include file="volver.jspf" %>
</body>
</html>
