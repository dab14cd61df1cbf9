import com.renrorel.entry.Attribute;
import com.renrorel.entry.Entry;
import com.renrorel.parser.rspEDBFile;
import com.renrorel.parser.rspParser;

import java.io.BufferedReader;
import java.io.FileReader;

/******************************************************************

  EDBDump.java - prints the entries of an EDB file;
  a second argument names a param to set, e.g. debug

******************************************************************/
public class EDBDump {

  public static void main(String[] iArgs) throws Exception {
    rspParser lParser = new rspEDBFile();
    lParser.setReader(new BufferedReader(new FileReader(iArgs[0])));
    if(iArgs.length > 1)
      lParser.setParam(iArgs[1], "on");
    lParser.initParser();
    for(Entry lEntry; (lEntry = lParser.readEntry()) != null;) {
      for(Attribute lAttr : lEntry.getAttributes())
        System.out.println(lAttr.getName() + "=" + String.join(" & ", lAttr.getValues()));
      System.out.println();
    }
  }
}
