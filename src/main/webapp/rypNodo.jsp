<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Nodo (ramificación y poda)</title></head>
<body>
<h1>Nodo</h1>
<%= formulario(session, "AccionRYPnodo", "nodoRYP", "declaracion", "Nodo", "delete", "otras") %>
<%= subida("AccionCargarFicheroNodoRYP", "Nodo desde un fichero") %>
<%@ include file="volver.jspf" %>
</body>
</html>
