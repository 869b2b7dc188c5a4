<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Problema (vuelta atrás)</title></head>
<body>
<h1>Problema</h1>
<%= formulario(session, "AccionBACKproblema", "problemaBACK", "declaracion", "problema", "generarHermano", "aumentarNivel", "retrocederNivel", "tratarSolucion", "criterio", "masHermanos", "condicionParada", "solucion", "delete", "otras") %>
<%= subida("AccionCargarFicheroProblemaBACK", "Problema desde un fichero") %>
<%@ include file="volver.jspf" %>
</body>
</html>
