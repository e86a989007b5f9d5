package garvidor.companyapp.training.BaseModel;

/**
 * Answer of the logout request. Its status code is all that is read.
 */
public class Ser_Status_Change {
}
