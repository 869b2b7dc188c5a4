/*
 * Runs the user's compiled program once for each file in its pruebasEntradas folder, feeding that
 * file to the program's standard input, and builds an HTML report of run times and outputs. Paths
 * come from the session attributes id and algoritmo under the web root. Each run fills two HTML
 * tables and two JFreeChart datasets together. After the loop the charts are saved as imagen1.PNG
 * and imagen2.PNG in the algorithm folder, and the combined HTML is stored in the session as a
 * BeanEjecutar under beanEjecutar for ejecutarGraficas.jsp.
 */
package modelo;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Esta acci&oacute;n se encarga de la ejecuci&oacute;n de las pruebas del usuario.
 *
 */
public class AccionEjecutarEntradas implements Accion {
	
	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		
		// Both strings are built up across the method: a header row, then a data row, then the
		// closing tags and an image tag.
		String tiempos = "";
		String salidas = "";
		
		// This flag is set when any run's output cannot be parsed as a number, and it suppresses
		// the second chart and its image.
		boolean excep = false;
		
		String dirAplicacion = aplicacion.getRealPath("/");
		
		try {
			HttpSession actualSession = peticion.getSession(true);
			tiempos += "<table title =\"Tiempos de ejecucion\" border=\"0\">\n<tr>\n<td ></td>\n";
			salidas += "<table title =\"Salidas ejecuciones\" border=\"0\">\n<tr>\n<td ></td>\n";
			
			// Vamos a ejecutar para cada una de las entradas.
			File directorio = new File(dirAplicacion + "/" + actualSession.getAttribute("id") + "/"
					+ actualSession.getAttribute("algoritmo") + "/" + "pruebasEntradas/");
			
			// list() yields null when the folder is missing or unreadable. The empty array then
			// gives tables holding only the label column, and charts with no bars.
			String[] archivos = directorio.list();
			if (archivos == null)
				archivos = new String[0];
			
			// Headers are numbered from 0 in list() order, the same index used by the run loop.
			// With three files the columns read Prueba 0, Prueba 1 and Prueba 2.
			for (int i = 0; i < archivos.length; i++) {
				tiempos += "<td style=\"color:green;font-weight:bold\">&nbsp;&nbsp;Prueba " + i + "&nbsp;&nbsp;</td>\n";
				salidas += "<td style=\"color:green;font-weight:bold\">&nbsp;&nbsp;Prueba " + i + "&nbsp;&nbsp;</td>\n";
			}
			
			tiempos += "</tr>\n<tr>\n<td style=\"color:green;font-weight:bold\">Tiempos:</td>";
			salidas += "</tr>\n<tr>\n<td style=\"color:green;font-weight:bold\">Salidas:</td>";
			
			BeanEjecutar beanEjecutar = new BeanEjecutar();
			
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			DefaultCategoryDataset dataset2 = new DefaultCategoryDataset();
			
			for (int i = 0; i < archivos.length; i++) {
				tiempos += "<td style='text-align:center'>";
				
				// The measured time covers the process launch, the run and waitFor, not only the
				// program's own work.
				long ini = System.currentTimeMillis();
				
				String dir = aplicacion.getRealPath("/") + actualSession.getAttribute("id") + "/"
						+ actualSession.getAttribute("algoritmo") + "/";
				
				// The executable is started with no arguments, so its only input is what is
				// written to its standard input below.
				Process p = Runtime.getRuntime().exec(new String[] {dir + "salida"});
				
				/* aLLAMAMOS AL ARCHIVO QUE QUEREMOS */
				System.out.println(
						dir + "salida" + " <  " + dir + "pruebasEntradas/" + archivos[i]);
				try {
					FileReader entrada = new FileReader(
							dir + "pruebasEntradas/" + archivos[i]);
					// The process's standard input stream and the file reader go to a
					// StreamGobbler thread, which runs alongside the error and output gobblers
					// started next.
					StreamGobbler inputGobbler = new StreamGobbler(p.getOutputStream(), "", entrada);
					inputGobbler.start();
				} catch (IOException e) {
					// If the test file cannot be opened, closing standard input gives the program
					// end of input instead of leaving it waiting for data.
					p.getOutputStream().close();
				}
				/* FIN ARCHIVO */
				
				StreamGobbler errorGobbler = new StreamGobbler(p.getErrorStream(), "");
				StreamGobbler outputGobbler = new StreamGobbler(p.getInputStream(), "");
				
				errorGobbler.start();
				outputGobbler.start();
				
				// The exit code is only logged, so a non-zero code does not change the report.
				int valorSalida = p.waitFor();
				
				long fin = System.currentTimeMillis();
				
				// For example, ini 1000 and fin 1250 give the cell 250ms. and the value 250.0
				// under the column key P 0.
				tiempos += (fin - ini) + "ms." + "</td>\n";
				// Rellenamos el eje x con el numero de prueba
				double valor = Double.parseDouble((fin - ini) + "");
				
				dataset.setValue(valor, "Tiempos", "P " + i);
				
				salidas += "<td style='text-align:center'>";
				
				String num = "0";
				
				System.out.println("Salida proceso " + valorSalida);
				System.out.println("output " + outputGobbler.getValor());
				System.out.println("error " + errorGobbler.getValor());
				
				// This waits until the output gobbler thread has finished, so its value is
				// complete before it is read.
				while (outputGobbler.isAlive()) {
				}
				
				// A null or empty value falls back to 0.
				if (outputGobbler.getValorNumero() != null)
					if (!outputGobbler.getValorNumero().equals(""))
						num = outputGobbler.getValorNumero();
				System.out.println("Num " + num);
				try {
					// A parse failure, such as output abc, sets excep. The cell still shows the
					// raw text, but the dataset lacks that column and no second chart is drawn.
					dataset2.setValue(Double.parseDouble(num), "salidas", "P" + i);
				} catch (Exception e) {
					excep = true;
				}
				salidas += num + "</td>\n";
			}
			
			/* INICIO DE CREAR LAS GRÁFICAS */
			
			JFreeChart chart = ChartFactory.createBarChart("Tiempos Ejecucion", "Pruebas", "Tiempo", dataset,
					PlotOrientation.VERTICAL, false, true, false);
			JFreeChart chart2 = null;
			
			// chart2 stays null when excep is set, so each later use is guarded by the same flag.
			if (!excep)
				chart2 = ChartFactory.createBarChart("Salidas Ejecucion", "Pruebas", "Salida", dataset2,
						PlotOrientation.VERTICAL, false, true, false);
			
			// A failure while saving the PNGs is only logged, and the HTML below still references
			// the image paths.
			try {
				ChartUtilities.saveChartAsPNG(new File(aplicacion.getRealPath("/") + actualSession.getAttribute("id") + "/"
						+ actualSession.getAttribute("algoritmo") + "/" + "imagen1.PNG"), chart, 400, 250);
				if (!excep)
					ChartUtilities.saveChartAsPNG(
							new File(aplicacion.getRealPath("/") + actualSession.getAttribute("id") + "/"
									+ actualSession.getAttribute("algoritmo") + "/" + "imagen2.PNG"),
							chart2, 400, 250);
			} catch (IOException e) {
				System.err.println("Error creando grafico.");
			}
			
			// These paths are relative to the web root and point to the folder where the PNGs were
			// written.
			String imagen = actualSession.getAttribute("id") + "/" + actualSession.getAttribute("algoritmo")
					+ "/imagen1.PNG";
			String imagen2 = actualSession.getAttribute("id") + "/" + actualSession.getAttribute("algoritmo")
					+ "/imagen2.PNG";

			/* FIN DE CREAR LAS GRAFICAS */
			
			tiempos += "</tr></table>\n";
			tiempos += "<br><img src=\"" + imagen + "\"><br>";
			
			salidas += "</tr>\n</table>\n";
			
			if (!excep)
				salidas += "<br><img src=\"" + imagen2 + "\"><br>";
			
			// The timings table comes first, then the outputs table.
			beanEjecutar.setSalida(tiempos + "<br><br>" + salidas);
			
			actualSession.setAttribute("beanEjecutar", beanEjecutar);
			
		}

		catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// On IOException or InterruptedException the session keeps its earlier beanEjecutar, yet
		// the same page is returned.
		System.out.println("EJECUTAR");
		return "ejecutarGraficas.jsp";
	}
}
