<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<%
	session.setAttribute("algoritmo", "RYPmaxi");
	session.setAttribute("tipoRyP", "RYPmaxi.txt");
%>
<html>
<head><title>Ramificación y poda (máximo)</title></head>
<body>
<h1>Ramificación y poda (máximo)</h1>
<%@ include file="ryp.jspf" %>
</body>
</html>
