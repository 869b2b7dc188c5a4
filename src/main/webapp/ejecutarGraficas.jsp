<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>Tiempos y salidas</title></head>
<body>
<h1>Tiempos y salidas</h1>
${beanEjecutar.salida}
<%@ include file="volver.jspf" %>
</body>
</html>
