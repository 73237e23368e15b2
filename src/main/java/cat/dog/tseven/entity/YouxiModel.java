/*
 * Persists one list entry through LitePal with nine string columns, among them an id, a title, an
 * image, a type and a score kept as text.
 */
package cat.dog.tseven.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String sysId ;

    public String title ;

    public String image ;

    public String type ;

    public String score ;

    public String renqi ;

    public String yunyingshang ;

    public String biaoqian ;

    public String huamian ;


}
