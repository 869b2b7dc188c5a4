package modelo;

import java.io.FileReader;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AccionEjecutar implements Accion{
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta,ServletContext aplicacion){
        try {
        	HttpSession actualSession = peticion.getSession(true);
           
            BeanEjecutar beanEjecutar= new BeanEjecutar();
            String dir=aplicacion.getRealPath("/")+actualSession.getAttribute("id")+"/"+
				       	actualSession.getAttribute("algoritmo")+"/";
			
            System.out.println(dir+"salida"+ " <  "+dir+"entrada.txt");
            Process p = Runtime.getRuntime().exec(new String[] {dir+"salida"});
			try{
				//para archivo de entrada
				FileReader entrada=new FileReader(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+
						       	actualSession.getAttribute("algoritmo")+"/"+"entrada.txt");
				// el contenido del archivo se envia a la entrada del proceso
				StreamGobbler inputGobbler = new StreamGobbler(p.getOutputStream(), "", entrada);
				inputGobbler.start();
			}catch(IOException e){p.getOutputStream().close();}
			
            // se crea un Gobbler que hereda de Thread que recibira el error generado en el Process
            // y con getValor accedemos a ellos
            StreamGobbler errorGobbler = new StreamGobbler(p.getErrorStream(), "");
            
            //se crea otro Gobbler para la salida
            StreamGobbler outputGobbler = new StreamGobbler(p.getInputStream(), "");
                    
            // Iniciamos los Gobbler
            errorGobbler.start();
            outputGobbler.start();

            //se espera a que el proceso termine
            p.waitFor();
            
            System.out.println(dir+"salida"+ " <  "+dir+"entrada.txt");
           
            //se espera a que el thread acabe
            while (outputGobbler.isAlive()){
            }
            
            //si existe algun valor lo muestro
            if (outputGobbler.getValor()!=null)beanEjecutar.setSalida(outputGobbler.getValor());
            else beanEjecutar.setSalida("");
           
            
            actualSession.setAttribute("beanEjecutar", beanEjecutar);
	} catch (IOException e) {
		e.printStackTrace();
        }
    	catch(InterruptedException e) {
    		e.printStackTrace();
    	}
	System.out.println("EJECUTAR");
	return "ejecutar.jsp";
	}
}
