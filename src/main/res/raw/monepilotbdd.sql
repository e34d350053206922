-- Analysis monepilotbdd: the data files, created where missing.
-- DateFacture: YYYYMMDDHHMMSSmmm. MontantHT: amount before tax.
CREATE TABLE IF NOT EXISTS LigneSTAT2 (
    DateFacture VARCHAR(17),
    MontantHT DECIMAL(15, 2)
);
