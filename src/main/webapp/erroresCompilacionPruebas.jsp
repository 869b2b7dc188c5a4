<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Compilación de las versiones</title></head>
<body>
<h1>Compilación ${beanCompilar.compilado}</h1>
<p>${beanCompilar.errores}</p>
<%= boton("AccionEjecutarPruebasFunciones", "Ejecutar las versiones") %>
<%@ include file="volver.jspf" %>
</body>
</html>
