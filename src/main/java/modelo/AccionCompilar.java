/*
 * Compiles the user's main.cpp with a compiler whose path is read from a properties file. The
 * compiler's error text and exit status are collected into a BeanCompilar stored in the session.
 * Every .cpp file of the working folder is then packed into miZip.zip for download. The working
 * folder is the web root plus the session attributes "id" and "algoritmo", so both must be set
 * before this action runs.
 */
package modelo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AccionCompilar implements Accion
{
	/**
	 * The properties file is resolved against the web application's real root path.
	 */
	private static final String ACCION_RUTAS = "WEB-INF/rutas.properties";

	@SuppressWarnings("deprecation")
	public String ejecutar(HttpServletRequest peticion,
						   HttpServletResponse respuesta,
						   ServletContext aplicacion)
	{

		try
			{
				HttpSession session = peticion.getSession(true);
				// Ruta de la carpeta de trabajo
				String direccion = aplicacion.getRealPath("/")+session.getAttribute("id")+"/"+session.getAttribute("algoritmo")+"/";
				String strRuta;
				InputStream flujo = new FileInputStream(aplicacion.getRealPath("/")
						+ ACCION_RUTAS);
				// Propiedades de las rutas
				Properties props = new Properties();
				// Se carga el archivo de propiedades
				props.load(flujo);
				flujo.close();
				// The key "g++1" must hold the compiler executable's path.
				strRuta = props.getProperty("g++1");
				Process proceso;
				// Passing an argument array runs the compiler directly, with no shell. The binary
				// is written as "salida" next to the source.
				proceso = Runtime.getRuntime().exec(new String[] {
						strRuta, "-o", direccion + "salida",
								direccion + "main.cpp" }); // Compilar el main.cpp de la carpeta de trabajo
				
				// Error del proceso y salida del proceso se almacena en StreamGobbler
				StreamGobbler errorGobbler = new
				StreamGobbler(proceso.getErrorStream(), "");
				StreamGobbler outputGobbler = new
				StreamGobbler(proceso.getInputStream(), "");
				errorGobbler.start();
				outputGobbler.start();
				int exitVal = proceso.waitFor();
				System.out.println(exitVal);
				System.out.println("Completado");
				System.out.println("Salida: " + proceso.exitValue());


				BeanCompilar beanCompilar = new BeanCompilar();
//Errores		
				while (errorGobbler.isAlive())
					{
					}
				String textoErrores=errorGobbler.getValor();
				// Each line keeps only the text after its last "/", hiding folder paths. For
				// example, "/web/7/alg/main.cpp:3: error" becomes "main.cpp:3: error". The result
				// starts with "<br>".
				String [] lineas = textoErrores.split("<br>");
				String resultado = "";
				for (int i=0;i<lineas.length;i++){
					String linea = lineas[i];
					String [] partes = linea.split("/");
					resultado=resultado+"<br>"+partes[partes.length-1];
				}
				beanCompilar.setErrores(resultado);
				
				
//Salida del programa				
				while (outputGobbler.isAlive())
					{
					}
				beanCompilar.setSalida(outputGobbler.getValor());
				System.out.println("A VER: " + outputGobbler.getValorNumero());
				System.out.println("exitvalue " + proceso.exitValue());

				// Only an exit value of exactly 1 is reported as "Incorrecta". Zero and any other
				// value give "Correcta".
				if (proceso.exitValue() == 1)
					{
						beanCompilar.setCompilado("Incorrecta");
					}
				else
					{
						beanCompilar.setCompilado("Correcta");
					}
				
				
				
				// The bean and its status are shared through the session for the JSP page to read.
				session.setAttribute("beanCompilar", beanCompilar);
				session.setAttribute("Compilado", beanCompilar.getCompilado());



				//CREAR ZIP PARA DESCARGA
					
					BufferedInputStream entrada = null;
					FileOutputStream destino = new FileOutputStream(aplicacion.getRealPath("/")+session.getAttribute("id")+"/"+session.getAttribute("algoritmo")+"/miZip.zip"); // output
					ZipOutputStream salida = new ZipOutputStream(
							new BufferedOutputStream(destino));
					// One buffer of 1,000,000 bytes is reused for every file copied into the
					// archive.
					byte[] buffer = new byte[1000000];
					int num;
					String directorioRuta = aplicacion.getRealPath("/")+session.getAttribute("id")+"/"+session.getAttribute("algoritmo")+"/";
					File directorio = new File(directorioRuta);
					//Se comprueba si la carpeta existe si no se crea
					if (!directorio.exists()){
						// mkdir creates only the last folder level. A missing user folder leaves
						// the algorithm folder uncreated.
						directorio.mkdir();
					}
					String [] archivos = directorio.list();
					for (int i = 0; i < archivos.length; i++)
						{
						
						
							String rutaArchivo = aplicacion.getRealPath("/")+session.getAttribute("id")+"/"+session.getAttribute("algoritmo")+"/"+archivos[i];
							int posIni=rutaArchivo.lastIndexOf("/");
							String nombreArchivo = rutaArchivo.substring(posIni+1);
							// With no dot in the name, posFin is -1, so the whole name counts as
							// the extension. "Makefile" is therefore compared as "Makefile" and
							// skipped.
							int posFin = nombreArchivo.lastIndexOf(".");
							String extension = nombreArchivo.substring(posFin+1);	
							// Only files ending in ".cpp" are archived. The binary and the zip
							// itself are left out.
							if (extension!=null && extension.compareTo("cpp")==0){
								FileInputStream fis = new FileInputStream(rutaArchivo);
								entrada = new BufferedInputStream(fis, 1000000);
								ZipEntry entry = new ZipEntry(nombreArchivo);
								salida.putNextEntry(entry);
								while ((num = entrada.read(buffer, 0, 1000000)) != -1)
									{
										salida.write(buffer, 0, num);
								}
								entrada.close();
							}
						}
					// Closing writes the zip's central directory. Without it the archive would not
					// be readable.
					salida.close();
				//FIN CREAR ZIP PARA DESCARGA
				
				
				return "erroresCompilacion.jsp";
			
				
				
			}
		
		catch (IOException e)
			{
				System.out.println("IOException");
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		// After an IOException or interruption, the page is shown without replacing
		// "beanCompilar", so any value from a previous run stays in the session.
		return "erroresCompilacion.jsp";
	}
	// FIN EJECUTAR
}
// FIN CLASE
