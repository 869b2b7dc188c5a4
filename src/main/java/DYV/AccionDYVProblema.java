/*
 * Builds problema.cpp in the session's id/DYV folder. It writes the posted declaracion, then every
 * line of DYV.txt from the web root, then the fragments constructor, pequeno, solucion, dividir,
 * combinar, delete and otras. Each posted fragment is also stored in the session under a
 * "problemaDYV." key. Success and failure both return DYV.jsp.
 */
package DYV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionDYVProblema implements Accion {

    @Override
    public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
        String dirAplicacion = aplicacion.getRealPath("/");
        try{
            
            HttpSession actualSession = peticion.getSession(true);
            File directorio=new File(aplicacion.getRealPath("/")+ actualSession.getAttribute("id")+"/"+"DYV/");
                            directorio.mkdir();
            // The target is opened, and so truncated, before DYV.txt. If DYV.txt is missing, the
            // exception jumps to the catch and leaves problema.cpp empty.
            FileWriter fichero = new FileWriter(dirAplicacion+ actualSession.getAttribute("id")+"/"+"DYV/"+"problema.cpp" );
            FileReader fich=new FileReader(dirAplicacion + "DYV.txt");
            BufferedReader bf=new BufferedReader(fich);
            
            PrintWriter pw=new PrintWriter(fichero);
            // The declaration goes before the template lines from DYV.txt.
            pw.print(peticion.getParameter("declaracion"));
            actualSession.setAttribute("problemaDYV.declaracion",peticion.getParameter("declaracion"));  
            String sCadena=new String();
            // readLine strips line endings, so "\n" is added back. A template with "\r\n" endings
            // comes out with "\n" only.
            while((sCadena=bf.readLine())!=null)
            {
                pw.print(sCadena+"\n");
            }
            bf.close();
            // The remaining fragments follow with no separator, and an absent one is written as
            // "null".
            pw.print(peticion.getParameter("constructor"));
             actualSession.setAttribute("problemaDYV.constructor",peticion.getParameter("constructor"));  
            pw.print(peticion.getParameter("pequeno"));
             actualSession.setAttribute("problemaDYV.pequeno",peticion.getParameter("pequeno"));  
            pw.print(peticion.getParameter("solucion"));
             actualSession.setAttribute("problemaDYV.solucion",peticion.getParameter("solucion"));  
            pw.print(peticion.getParameter("dividir"));
             actualSession.setAttribute("problemaDYV.dividir",peticion.getParameter("dividir"));  
            pw.print(peticion.getParameter("combinar"));
             actualSession.setAttribute("problemaDYV.combinar",peticion.getParameter("combinar"));  
            pw.print(peticion.getParameter("delete"));
             actualSession.setAttribute("problemaDYV.delete",peticion.getParameter("delete"));  
             pw.print(peticion.getParameter("otras"));
             actualSession.setAttribute("problemaDYV.otras",peticion.getParameter("otras"));  
            // The file is complete only after this close flushes the writer.
            pw.close();
            // Same view as the fallback below, so the caller cannot tell whether the file was
            // written.
            return "DYV.jsp";
                    
            
        }
        catch(IOException e)
        {
            // Only logged.
            e.printStackTrace();
        }
        return "DYV.jsp";
    }
}
