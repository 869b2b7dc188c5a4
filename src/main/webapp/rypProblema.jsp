<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Problema (ramificación y poda)</title></head>
<body>
<h1>Problema</h1>
<%= formulario(session, "AccionRYPproblema", "problemaRYP", "declaracion", "problema", "CS", "CI", "coste", "obtenerHijos", "mejorSolucionFinal", "mejor", "solucionFinal", "delete", "otras") %>
<%= subida("AccionCargarFicheroProblemaRYP", "Problema desde un fichero") %>
<%@ include file="volver.jspf" %>
</body>
</html>
