<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Datos (programación dinámica)</title></head>
<body>
<h1>Datos</h1>
<%= formulario(session, "AccionPDDatos", "datosPD", "declaracion", "constructor", "inicializar", "iterador", "calcularactual", "componersolucion", "delete", "otras") %>
<%= subida("AccionCargarFicheroDatosPD", "Datos desde un fichero") %>
<p><a href="PD.jsp">Volver al esquema</a></p>
</body>
</html>
