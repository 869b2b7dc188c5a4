package modelo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * La aplicacion tal como la arranca Tomcat: una copia de src/main/webapp como raiz web
 * (getRealPath("/") acaba en "/") y el FrontController iniciado sobre ella.
 */
class Aplicacion {

	final Path raiz;
	private final FrontController controlador = new FrontController();

	Aplicacion() throws Exception {
		raiz = Files.createTempDirectory("esquemas");
		Path origen = Paths.get("src/main/webapp");
		try (Stream<Path> ficheros = Files.walk(origen)) {
			for (Path f : (Iterable<Path>) ficheros::iterator) {
				Path destino = raiz.resolve(origen.relativize(f).toString());
				if (Files.isDirectory(f)) Files.createDirectories(destino);
				else Files.copy(f, destino, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		MockServletContext contexto = new MockServletContext() {
			@Override
			public String getRealPath(String ruta) {
				return raiz + "/";
			}
		};
		controlador.init(new MockServletConfig(contexto));
	}

	/** Envia la peticion con los pares nombre, valor y devuelve la vista a la que reenvia. */
	String pedir(MockHttpSession sesion, String... parametros) throws Exception {
		MockHttpServletRequest peticion = new MockHttpServletRequest("POST", "/FrontController");
		if (sesion != null) peticion.setSession(sesion);
		for (int i = 0; i < parametros.length; i += 2) peticion.addParameter(parametros[i], parametros[i + 1]);
		return enviar(peticion);
	}

	/** Sube los ficheros en un formulario multipart, con la accion en la URL. */
	String subir(MockHttpSession sesion, String accion, String... contenidos) throws Exception {
		MockHttpServletRequest peticion = new MockHttpServletRequest("POST", "/FrontController");
		peticion.setSession(sesion);
		peticion.setQueryString("accion=" + accion);
		peticion.addParameter("accion", accion);
		String limite = "limite0123";
		StringBuilder cuerpo = new StringBuilder();
		for (int i = 0; i < contenidos.length; i++) {
			cuerpo.append("--").append(limite).append("\r\nContent-Disposition: form-data; name=\"fichero\"; filename=\"f")
					.append(i).append("\"\r\nContent-Type: text/plain\r\n\r\n").append(contenidos[i]).append("\r\n");
		}
		cuerpo.append("--").append(limite).append("--\r\n");
		peticion.setContentType("multipart/form-data; boundary=" + limite);
		peticion.setContent(cuerpo.toString().getBytes(StandardCharsets.UTF_8));
		return enviar(peticion);
	}

	private String enviar(MockHttpServletRequest peticion) throws Exception {
		MockHttpServletResponse respuesta = new MockHttpServletResponse();
		controlador.doPost(peticion, respuesta);
		return respuesta.getForwardedUrl();
	}

	/** Inicia sesion y devuelve la sesion del usuario. */
	MockHttpSession entrar(String id, String clave) throws Exception {
		MockHttpSession sesion = new MockHttpSession();
		String vista = pedir(sesion, "accion", "AccionLogin", "id", id, "password", clave);
		if (!"principal.jsp".equals(vista)) throw new IllegalStateException("login " + id + ": " + vista);
		return sesion;
	}

	/** Entra como root y abre el esquema como lo hace su pagina: fija algoritmo y, en ramificacion y poda, tipoRyP. */
	MockHttpSession esquema(String algoritmo) throws Exception {
		MockHttpSession sesion = entrar("root", "root");
		sesion.setAttribute("algoritmo", algoritmo);
		if (algoritmo.startsWith("RYP")) sesion.setAttribute("tipoRyP", algoritmo + ".txt");
		return sesion;
	}

	/** Compila el programa de la sesion y devuelve si la compilacion fue Correcta o Incorrecta. */
	String compilar(MockHttpSession sesion) throws Exception {
		pedir(sesion, "accion", "AccionCompilar");
		return (String) sesion.getAttribute("Compilado");
	}

	/** La salida de la ultima ejecucion. */
	static String salida(MockHttpSession sesion) {
		return ((BeanEjecutar) sesion.getAttribute("beanEjecutar")).getSalida();
	}

	String leer(String ruta) throws IOException {
		return new String(Files.readAllBytes(raiz.resolve(ruta)), StandardCharsets.UTF_8);
	}
}
