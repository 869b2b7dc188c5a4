<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>Esquemas algorítmicos</title></head>
<body>
<h1>Esquemas algorítmicos en C++</h1>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionLogin">
	Usuario: <input type="text" name="id"><br>
	Contraseña: <input type="password" name="password"><br>
	<input type="submit" value="Entrar">
</form>
</body>
</html>
