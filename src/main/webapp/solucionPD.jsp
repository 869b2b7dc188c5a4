<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Solución (programación dinámica)</title></head>
<body>
<h1>Solución</h1>
<%= formulario(session, "AccionPDSolucion", "solucionPD", "declaracion", "constructor", "mostrar", "delete", "otras") %>
<%= subida("AccionCargarFicheroSolucionPD", "Solución desde un fichero") %>
<p><a href="PD.jsp">Volver al esquema</a></p>
</body>
</html>
