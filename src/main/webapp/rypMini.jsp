<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<%
	session.setAttribute("algoritmo", "RYPmini");
	session.setAttribute("tipoRyP", "RYPmini.txt");
%>
<html>
<head><title>Ramificación y poda (mínimo)</title></head>
<body>
<h1>Ramificación y poda (mínimo)</h1>
<%@ include file="ryp.jspf" %>
</body>
</html>
