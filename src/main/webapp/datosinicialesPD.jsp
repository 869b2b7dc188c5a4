<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Datos iniciales (programación dinámica)</title></head>
<body>
<h1>Datos iniciales</h1>
<%= formulario(session, "AccionDatosInicialesPD", "datosinicialesPD", "declaracion", "constructor", "delete", "otras") %>
<%= subida("AccionCargarFicheroDatosInicialesPD", "Datos iniciales desde un fichero") %>
<p><a href="PD.jsp">Volver al esquema</a></p>
</body>
</html>
